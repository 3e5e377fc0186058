package torlavo;

public class _com_garmedex_aivideo_college_net_CollegeServiceProvider {
}
