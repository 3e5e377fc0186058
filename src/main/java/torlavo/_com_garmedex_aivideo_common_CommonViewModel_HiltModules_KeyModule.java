package torlavo;

public class _com_garmedex_aivideo_common_CommonViewModel_HiltModules_KeyModule {
}
