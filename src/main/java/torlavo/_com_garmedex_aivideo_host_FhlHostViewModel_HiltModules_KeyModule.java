package torlavo;

public class _com_garmedex_aivideo_host_FhlHostViewModel_HiltModules_KeyModule {
}
