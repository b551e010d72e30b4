/*
 * Tests of DateUtils that fix the JVM's default zone to Asia/Shanghai (UTC+8) before each test and
 * restore it after. This lets local-day comparisons and formatted times behave the same on any
 * machine.
 */
package com.quatato.xmini.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class DateUtilsTest {

    /**
     * Read when JUnit creates the test instance, before `setUp` changes the zone, so it holds the
     * machine's zone.
     */
    private val savedZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(savedZone)
    }

    /**
     * Parses in the default zone, so after `setUp` the strings are Shanghai times.
     */
    private fun millis(time: String) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time)!!.time

    /**
     * 23:00 and 01:00 in Shanghai are 15:00 and 17:00 UTC on 5 March, so only a comparison in
     * local days tells them apart.
     */
    @Test
    fun sameDayOfMillisComparesLocalDaysInMilliseconds() {
        // Eleven hours apart on one local day.
        assertTrue(DateUtils.isSameDayOfMillis(millis("2024-03-05 09:00:00"), millis("2024-03-05 20:00:00")))
        // Two hours apart, across local midnight (the same day in UTC).
        assertFalse(DateUtils.isSameDayOfMillis(millis("2024-03-05 23:00:00"), millis("2024-03-06 01:00:00")))
    }

    @Test
    fun daysLaterTimeIsPermanentOnlyBeyond360Days() {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Thirty days and a minute ahead: counted, not "permanent" (the 32-bit threshold said ~12 days).
        val in30Days = format.format(Date(System.currentTimeMillis() + 30 * DateUtils.MILLIS_IN_DAY + 60_000))
        assertTrue(DateUtils.getDaysLaterTime(in30Days).startsWith("30天 "))
        val in400Days = format.format(Date(System.currentTimeMillis() + 400 * DateUtils.MILLIS_IN_DAY))
        // 400 days is past the 360-day limit, so the text is "永久" instead of a day count.
        assertEquals("永久", DateUtils.getDaysLaterTime(in400Days))
    }
}
