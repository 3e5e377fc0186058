package torlavo;

public class _com_garmedex_aivideo_backdoor_BackDoorActivity_GeneratedInjector {
}
