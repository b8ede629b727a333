/*
 * Checks that NumberFormatUtil.formatNumb cuts amounts after the cent (1.159 becomes 1.15, while
 * 0.29 stays 0.29). It also checks that TimeUtils.stringToTime returns a ten-day-old "MM-dd HH:mm"
 * text unchanged but turns a five-minute-old one into relative text, and that timeChange passes a
 * day/month/year text through.
 */
package com.hz.aoe.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UtilsTest {

    @Test
    public void amountsAreCutAtTheCentWithoutLosingOne() {
        assertEquals(0.29, NumberFormatUtil.formatNumb(0.29), 0);
        assertEquals(1.15, NumberFormatUtil.formatNumb(1.159), 0);
        assertEquals(30000000.5, NumberFormatUtil.formatNumb(30000000.5), 0);
    }

    @Test
    public void timeTextsReadAsTheirDates() {
        SimpleDateFormat dayAndTime = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        long now = System.currentTimeMillis();
        String tenDaysBack = dayAndTime.format(new Date(now - 10L * TimeUtils.DAYTIME));
        assertEquals(tenDaysBack, TimeUtils.stringToTime(tenDaysBack));
        assertEquals("5分钟前", TimeUtils.stringToTime(dayAndTime.format(new Date(now - 5 * 60000))));

        // The ".250" fraction must survive parsing, so the parsed time is 250 ms past a whole
        // second.
        assertEquals(250, TimeUtils.strToLongDateLongest("2026-12-13 04:50:31.250").getTime() % 1000);
        assertEquals("13/12/2026", TimeUtils.timeChange("13/12/2026"));
    }
}
