package torlavo;

public class _com_garmedex_aivideo_host_FhlHostActivity_GeneratedInjector {
}
