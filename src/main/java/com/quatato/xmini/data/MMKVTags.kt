/*
 * String keys for MMKV key-value storage, kept in one place so reads and writes of a value can
 * share one spelling.
 */
package com.quatato.xmini.data

object MMKVTags {
    const val TOKEN = "app_token"

    const val SETTING_CONFIG = "setting_config"

    const val EDIT_DRAFT = "edit_draft"

    const val APP_START_UP_COUNT = "app_start_up_count"

    const val IS_AGREEMENT = "is_agreement"

    const val GUIDE_SAVE_HANDBOOK_COUNT = "guide_save_handbook_count"

    const val LAST_USER_IS_VIP = "last_user_is_vip"


    /**
     * Renaming any key here orphans values already stored under the old one.
     */
    const val AD_POS_DAY_COUNT = "ad_pos_day_count"
    const val AD_MISTAKE_DAY_COUNT = "ad_mistake_day_count"
    const val AD_MISTAKE_LAST_TIME = "ad_mistake_last_time"
}
