package torlavo;

public class _com_garmedex_aivideo_MDC3TestActivity_GeneratedInjector {
}
