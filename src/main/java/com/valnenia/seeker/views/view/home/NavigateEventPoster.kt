/*
 * Reposts a fresh NavigateEvent, carrying only the incoming event's tag2, on the default EventBus.
 */
package com.valnenia.seeker.views.view.home

import com.valnenia.seeker.views.model.home.events.NavigateEvent
import org.greenrobot.eventbus.EventBus

internal fun NavigateEventPoster(event: NavigateEvent) {
    EventBus.getDefault().post(NavigateEvent(event.tag2))
}
