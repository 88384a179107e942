package ih

/** The event the add-mobile screen subscribes to on the event bus. */
class BusEvent
