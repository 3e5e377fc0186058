package torlavo;

public class _com_garmedex_aivideo_MyApp_GeneratedInjector {
}
