package com.ralterix.android.tools.calendar

import java.io.Serializable

/** The titles of the classroom sections, one per "type" of TrafficClassroomActivity. */
class TrafficCalendarConfig : Serializable {
    var classroomTitleException: String = "异常进入教室"
    var classroomTitleConversion: String = "换算教室"
    var classroomTitleProblem: String = "有问题进入教室"
}
