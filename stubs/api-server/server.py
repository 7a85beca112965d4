#!/usr/bin/env python3
# Replacement API server for running and testing the app on this machine (no network needed).
"""Serves the question-bank API the app's Retrofit interface (API/ApiServiceInterface.kt) calls,
plus the legal / about / feedback pages and generated placeholder images.

    python3 stubs/api-server/server.py [--port N]      (default 8765, or env API_PORT)

Base URL for the app: http://127.0.0.1:PORT/  (content and ads calls both work against it).
Data comes from data.json beside this file; every answer is computed from the request.
"""
import argparse
import html
import json
import os
import re
import stat
import struct
import sys
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)

CATEGORY_FIELDS = ["category_id", "category_name", "category_description", "category_image",
                   "is_sub_category_avalilable"]
QUESTION_FIELDS = ["question_id", "question_name", "question_image", "question_description",
                   "question_short_description", "question_version"]


class BadRequest(Exception):
    pass


# ---------- data helpers ----------

def id_of(value, name):
    """Numeric id/version sent by the app; blank means 0."""
    value = (value or "").strip()
    if value == "":
        return 0
    if not value.isdigit():
        raise BadRequest("%s must be a number, got %r" % (name, value))
    return int(value)


def app_known(app_id):
    return any(a["app_id"] == app_id for a in DATA["apps"])


def categories_of(app_id):
    rows = [c for c in DATA["categories"] if c["app_id"] == app_id]
    return sorted(rows, key=lambda c: int(c["category_id"]))


def category(category_id):
    return next((c for c in DATA["categories"] if c["category_id"] == category_id), None)


def questions_of(app_id):
    """All question rows of the app as (row, is_deleted), ordered by id. A question in a deleted
    category counts as deleted."""
    cats = {c["category_id"]: c for c in categories_of(app_id)}
    out = []
    for q in sorted(DATA["questions"], key=lambda q: int(q["question_id"])):
        cat = cats.get(q["category_id"])
        if cat is not None:
            out.append((q, bool(q.get("deleted") or cat.get("deleted"))))
    return out


def pick(row, fields, base):
    out = {}
    for k in fields:
        v = row[k]
        if k.endswith("_image") and not v.startswith(("http://", "https://")):
            v = base + v
        out[k] = v
    return out


def latest(q):
    """The question with its newer revision (if any) applied."""
    return dict(q, **q.get("update", {}))


def plain_text(fragment):
    return html.unescape(re.sub(r"<[^>]*>", " ", fragment))


# ---------- the 8 API calls: (form, base url) -> (http status, json dict) ----------

def need(form, *names):
    missing = [n for n in names if n not in form]
    if missing:
        raise BadRequest("missing form field(s): " + ", ".join(missing))
    return [form[n] for n in names]


def api_category_list_by_app_id(form, base):
    app_id, = need(form, "app_id")
    if not app_known(app_id):
        return {"result": "0", "message": "unknown app_id " + app_id, "data": []}
    data = [pick(c, CATEGORY_FIELDS, base) for c in categories_of(app_id) if not c.get("deleted")]
    return {"result": "1", "message": "%d categories" % len(data), "data": data}


def api_last_fetched_category(form, base):
    app_id, last = need(form, "app_id", "category_id")
    last = id_of(last, "category_id")
    if not app_known(app_id):
        return {"result": "0", "message": "unknown app_id " + app_id, "currentPage": "1",
                "lastPage": "1", "perPage": "10", "total": "0", "data": [], "deleted_ids": []}
    rows = categories_of(app_id)
    data = [pick(c, CATEGORY_FIELDS, base) for c in rows
            if not c.get("deleted") and int(c["category_id"]) > last]
    deleted = [c["category_id"] for c in rows if c.get("deleted")]
    return {"result": "1", "message": "%d new, %d deleted" % (len(data), len(deleted)),
            "currentPage": "1", "lastPage": "1", "perPage": "10", "total": str(len(data)),
            "data": data, "deleted_ids": deleted}


def api_question_list_by_category_id(form, base):
    cat_id, = need(form, "question_category_id")
    cat = category(cat_id)
    if cat is None or cat.get("deleted"):
        return {"result": "0", "message": "unknown or deleted category " + cat_id, "data": []}
    data = [pick(q, QUESTION_FIELDS, base) for q, gone in questions_of(cat["app_id"])
            if not gone and q["category_id"] == cat_id]
    return {"result": "1", "message": "%d questions" % len(data), "data": data}


def api_last_fetched_question(form, base):
    app_id, last = need(form, "app_id", "question_id")
    last = id_of(last, "question_id")
    if not app_known(app_id):
        return {"result": "0", "message": "unknown app_id " + app_id, "data": [], "deleted_ids": []}
    data, deleted = [], []
    for q, gone in questions_of(app_id):
        if gone:
            deleted.append(q["question_id"])
        elif int(q["question_id"]) > last:
            # Newest revision here: the app overwrites rows it already has with this answer, so an
            # older revision would undo what updated_questions gave it.
            row = pick(latest(q), QUESTION_FIELDS + ["category_id"], base)
            row["is_sub_category_avalilable"] = category(q["category_id"])["is_sub_category_avalilable"]
            row["sub_category_id"] = ""
            data.append(row)
    return {"result": "1", "message": "%d new, %d deleted" % (len(data), len(deleted)),
            "data": data, "deleted_ids": deleted}


def api_updated_questions(form, base):
    qid, version = need(form, "question_id", "question_version")
    version = id_of(version, "question_version")
    q = next((q for q in DATA["questions"] if q["question_id"] == qid), None)
    if q is None or q.get("deleted") or category(q["category_id"]).get("deleted"):
        return {"result": "0", "message": "unknown or deleted question " + qid, "data": {}}
    new = latest(q)
    row = pick(new, QUESTION_FIELDS, base)
    if int(new["question_version"]) > version:
        return {"result": "1", "message": "updated to version " + new["question_version"], "data": row}
    # Not read by the app when result != "1"; sent complete so the model stays non-null.
    return {"result": "0", "message": "question %s is up to date" % qid, "data": row}


def api_question_search(form, base):
    text, app_id = need(form, "search", "app_id")
    if not app_known(app_id):
        return {"result": "0", "message": "unknown app_id " + app_id, "data": []}
    needle = text.strip().lower()
    data = []
    if needle:
        for q, gone in questions_of(app_id):
            if not gone and (needle in q["question_name"].lower()
                             or needle in plain_text(q["question_description"]).lower()):
                data.append(pick(q, QUESTION_FIELDS + ["category_id"], base))
    return {"result": "1", "message": "%d results for %r" % (len(data), text.strip()), "data": data}


def api_trending_words(form, base):
    app_id, = need(form, "app_id")
    rows = [w for w in DATA["trending_words"] if w["app_id"] == app_id]
    rows.sort(key=lambda w: -int(w["words_count"]))
    # "0" when the app has no trending words.
    return {"result": "1" if rows else "0", "message": "%d words" % len(rows),
            "data": [{k: w[k] for k in ("app_id", "trending_words", "words_count", "words_id")}
                     for w in rows]}


def api_get_ads_list_by_package_name(form, base):
    package, app_type = need(form, "package_name", "app_type")
    rows = [{k: v for k, v in a.items() if k != "package_name"}
            for a in DATA["ads"] if a["package_name"] == package]
    # The app reads data[0] whenever result is "1", so "1" only with at least one row.
    return {"result": "1" if rows else "0",
            "message": "%d ads rows for %s (app_type %s)" % (len(rows), package, app_type),
            "data": rows}


API = {name[4:]: fn for name, fn in globals().items() if name.startswith("api_")}


# ---------- pages and images ----------

def page(title, body):
    return ("<!DOCTYPE html><html><head><meta charset='utf-8'>"
            "<meta name='viewport' content='width=device-width, initial-scale=1'>"
            "<title>%s</title></head><body style='font-family:sans-serif'><h2>%s</h2>%s"
            "</body></html>") % (title, title, body)


def params_table(query):
    rows = "".join("<tr><td>%s</td><td>%s</td></tr>" % (html.escape(k), html.escape(", ".join(v)))
                   for k, v in query.items())
    return "<table border='1' cellpadding='3'>%s</table>" % rows if rows else "<p>(no parameters)</p>"


def page_legal(query):
    return page("Legal - Privacy Policy",
                "<p>Privacy policy and terms of use of Programs in Kotlin (local test page).</p>"
                "<p>The app stores questions, favourites and history on the device only.</p>")


def page_aboutus(query):
    return page("About Us",
                "<p>Programs in Kotlin is a question bank of short Kotlin programs (local test page).</p>"
                "<p>Contact: <a href='mailto:support@velrovan.example'>support@velrovan.example</a></p>"
                "<p>Website: <a href='https://www.appmaker.example/'>https://www.appmaker.example/</a></p>"
                "<h4>Received parameters</h4>" + params_table(query))


def page_feedback(query):
    device = query.get("device_id", [""])[0]
    return page("Feedback",
                "<p>Feedback page for device <b>%s</b> (local test page).</p>"
                % (html.escape(device) or "(no device_id)")
                + "<h4>Received parameters</h4>" + params_table(query))


PAGES = {"/legal": page_legal, "/aboutus": page_aboutus, "/feedback": page_feedback}


def solid_png(name, size=64):
    """A size x size PNG in one colour derived from the name."""
    c = zlib.crc32(name.encode())
    rgb = bytes([64 + (c & 0x7F), 64 + ((c >> 8) & 0x7F), 64 + ((c >> 16) & 0x7F)])
    raw = (b"\x00" + rgb * size) * size

    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


# ---------- HTTP ----------

class Server(ThreadingHTTPServer):
    daemon_threads = True
    request_queue_size = 128   # tests may fire many requests at once


class Handler(BaseHTTPRequestHandler):
    server_version = "ApiStub/1.0"
    note = ""

    def base_url(self):
        host = self.headers.get("Host", "")
        if not re.fullmatch(r"[A-Za-z0-9.\-]+(:\d+)?|\[[0-9A-Fa-f:.]+\](:\d+)?", host):
            host = "127.0.0.1:%d" % self.server.server_address[1]
        return "http://%s/" % host

    def send(self, status, body, ctype):
        if isinstance(body, str):
            body = body.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def send_json(self, status, obj):
        self.send(status, json.dumps(obj, ensure_ascii=False), "application/json; charset=utf-8")

    def do_POST(self):
        path = urlsplit(self.path).path
        name = path[len("/api/"):] if path.startswith("/api/") else None
        if name not in API:
            return self.send_json(404, {"result": "0", "message": "no such endpoint " + path, "data": []})
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(min(length, 1 << 20)).decode("utf-8", "replace")
        form = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
        self.note = " ".join("%s=%s" % kv for kv in form.items())[:100]
        try:
            self.send_json(200, API[name](form, self.base_url()))
        except BadRequest as e:
            self.send_json(400, {"result": "0", "message": str(e), "data": []})

    def do_GET(self):
        parts = urlsplit(self.path)
        m = re.fullmatch(r"/img/([A-Za-z0-9_-]+)\.png", parts.path)
        if m:
            return self.send(200, solid_png(m.group(1)), "image/png")
        if parts.path in PAGES:
            query = parse_qs(parts.query, keep_blank_values=True)
            return self.send(200, PAGES[parts.path](query), "text/html; charset=utf-8")
        if parts.path.startswith("/api/"):
            return self.send_json(405, {"result": "0", "message": "use POST", "data": []})
        if parts.path == "/":
            links = "".join("<li>POST /api/%s</li>" % n for n in API)
            links += "".join("<li><a href='%s'>GET %s</a></li>" % (p, p) for p in PAGES)
            return self.send(200, page("Replacement API server", "<ul>%s</ul>" % links),
                             "text/html; charset=utf-8")
        self.send(404, page("Not found", "<p>%s</p>" % html.escape(parts.path)), "text/html; charset=utf-8")

    def log_request(self, code="-", size="-"):
        log("%s %s %s%s" % (self.command, urlsplit(self.path).path, code,
                            "  " + self.note if self.note else ""))

    def log_message(self, fmt, *args):
        log(fmt % args)


def log(line):
    # One os.write per line; a full or closed stderr pipe (nobody reading it) drops the line
    # instead of stalling or breaking the request.
    try:
        os.write(2, (line[:300] + "\n").encode("utf-8", "replace"))
    except OSError:
        pass


def main():
    ap = argparse.ArgumentParser(description="Replacement API server for the app.")
    ap.add_argument("--port", type=int, default=int(os.environ.get("API_PORT", 8765)))
    args = ap.parse_args()
    try:
        server = Server(("127.0.0.1", args.port), Handler)
    except OSError as e:
        sys.exit("cannot listen on 127.0.0.1:%d: %s" % (args.port, e))
    if stat.S_ISFIFO(os.fstat(2).st_mode):
        os.set_blocking(2, False)   # see log()
    print("listening on 127.0.0.1:%d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
