/*
 * Handles the rating alarm by copying one configured rating-day count from preferences into its
 * matching "my_" key. The "rating_type" extra picks the pair: "1" is job apply, "2" is app share
 * and "3" is job share. A missing bundle, a missing type or any other type value writes nothing. A
 * null context also writes nothing, because every read and write sits inside context?.let.
 */
package com.valnenia.seeker.views.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.startup.Logger

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A broadcast without extras ends here with no effect.
        intent!!.extras?.let { bundle ->
            Logger.error("AlarmReceiver", "RATING TIME RESET")
            val ratingType = bundle.getString("rating_type")
            ratingType?.let {
                when (ratingType) {
                    "1" -> {
                        // This reads the configured job-apply count, or 0 if unset. If the stored
                        // value is 7, the personal key is set to 7.
                        val ratingDaysCount =
                            context?.let {
                                MonsterPreferences[it]
                                    .getInt("rating_days_count_for_job_apply", 0)
                            }
                        context?.let {
                            ratingDaysCount?.let {
                                MonsterPreferences[context]
                                    .putInt("my_rating_days_count_for_job_apply", it)
                            }
                        }
                    }

                    "2" -> {
                        // This is the same reset for app sharing. An unset configured value writes
                        // 0 into my_rating_days_count_for_app_share.
                        val ratingDaysCount =
                            context?.let {
                                MonsterPreferences[context]
                                    .getInt("rating_days_count_for_app_share", 0)
                            }
                        context?.let {
                            ratingDaysCount?.let {
                                MonsterPreferences[context]
                                    .putInt("my_rating_days_count_for_app_share", it)
                            }
                        }

                    }

                    "3" -> {
                        // This is the same reset for job sharing. It uses the
                        // rating_days_count_for_job_share value, or 0.
                        val ratingDaysCount = context?.let {
                            MonsterPreferences[it]
                                .getInt("rating_days_count_for_job_share", 0)
                        }
                        context?.let {
                            ratingDaysCount?.let {
                                MonsterPreferences[context]
                                    .putInt("my_rating_days_count_for_job_share", it)
                            }
                        }
                    }
                }
            }
        }
    }
}
