package torlavo;

public class _com_garmedex_aivideo_activity_TemplateSearchActivity_GeneratedInjector {
}
