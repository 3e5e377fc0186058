package torlavo;

public class _com_garmedex_aivideo_course_CourseInfoActivity_GeneratedInjector {
}
