/*
 * Holds one immutable set of ad settings as a Kotlin data class, so instances get value-based
 * equals, hashCode, toString and copy.
 */
package com.velrovan.programsinc.API.ApiModelClass

/**
 * Every property is non-null and required by the constructor. Durations, intervals and flags such
 * as auto_ads_load_duration are held as String and must be parsed by whoever reads them; only
 * book_reader_interval is an Int.
 */
data class adsManagerData(
    val ad_app_id: String,
    val ad_app_type: String,
    val ad_banner_id: String,
    val ad_interstitial_id: String,
    val ad_interstitial_video_id: String,
    val ad_meadium_rectangle_id: String,
    val ad_native_advanced_id: String,
    val ad_native_advanced_video_id: String,
    val ad_rewarded_interstitial_id: String,
    val ad_rewards_id: String,
    val app_open_id: String,
    val auto_ads_load: String,
    val auto_ads_load_duration: String,
    val biblereadingscreen_ads_verse_interval: String,
    val book_reader_ad_format_type:String,
    val book_reader_interval: Int,
    val is_show_ads_biblereadingscreen: String,
    val multiple_banner_id: String,
    val multiple_interstitial_id: String,
    val multiple_medium_rectangle_id: String,
    val multiple_native_advanced_id: String,
)
