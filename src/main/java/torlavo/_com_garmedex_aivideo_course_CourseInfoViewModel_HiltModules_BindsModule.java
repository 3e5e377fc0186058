package torlavo;

public class _com_garmedex_aivideo_course_CourseInfoViewModel_HiltModules_BindsModule {
}
