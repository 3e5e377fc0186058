package torlavo;

public class _com_garmedex_aivideo_activity_CompileSuccessActivity_GeneratedInjector {
}
