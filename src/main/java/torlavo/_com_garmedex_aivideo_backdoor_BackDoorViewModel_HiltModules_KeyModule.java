package torlavo;

public class _com_garmedex_aivideo_backdoor_BackDoorViewModel_HiltModules_KeyModule {
}
