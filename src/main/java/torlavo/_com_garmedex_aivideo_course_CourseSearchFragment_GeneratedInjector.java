package torlavo;

public class _com_garmedex_aivideo_course_CourseSearchFragment_GeneratedInjector {
}
