package torlavo;

public class _com_garmedex_aivideo_fragment_NewCollegeFragment_GeneratedInjector {
}
