package torlavo;

public class _com_garmedex_aivideo_course_CourseSearchViewModel_HiltModules_KeyModule {
}
