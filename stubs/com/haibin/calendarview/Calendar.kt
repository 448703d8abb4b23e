// Stand-in for CalendarView's day (com.haibin:calendarview, not on Maven Central): one cell of a
// month view, with the members the app's month view reads.
package com.haibin.calendarview

class Calendar(var year: Int, var month: Int, var day: Int) {
    /** False for the days of the months before and after that fill the first and last week. */
    var isCurrentMonth = true
}
