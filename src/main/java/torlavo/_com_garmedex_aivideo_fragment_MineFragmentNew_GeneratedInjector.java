package torlavo;

public class _com_garmedex_aivideo_fragment_MineFragmentNew_GeneratedInjector {
}
