package torlavo;

public class _com_garmedex_aivideo_keqing_ui_home_KeQingFragment_GeneratedInjector {
}
