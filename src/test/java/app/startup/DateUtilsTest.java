/*
 * Reformats an ISO date to month-and-year text, then checks how compareDates ranks a second date
 * against it, including empty and null input.
 */
package app.startup;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The date rules that the profile's project and employment editors rest on (start before end). */
public class DateUtilsTest {

    @Test
    public void compareDatesOrdersMonthsAndFlagsUnparseableInput() {
        String start = DateUtils.INSTANCE.reformatDate("2021-03-15", "yyyy-MM-dd", "MMM, yyyy");
        assertEquals("Mar, 2021", start);
        // compareDates returns 1 when the second date is later than the first.
        assertEquals(1, DateUtils.INSTANCE.compareDates(start, "Jan, 2022", "MMM, yyyy"));
        assertEquals(-1, DateUtils.INSTANCE.compareDates(start, "Jan, 2020", "MMM, yyyy"));
        assertEquals(0, DateUtils.INSTANCE.compareDates(start, "Mar, 2021", "MMM, yyyy"));
        // An empty second date cannot be parsed and gives -1, the same result as an earlier date.
        assertEquals(-1, DateUtils.INSTANCE.compareDates(start, "", "MMM, yyyy"));
        assertEquals("", DateUtils.INSTANCE.reformatDate(null, "yyyy-MM-dd", "MMM, yyyy"));
    }
}
