/*
 * Empty public class with no fields, methods or explicit constructor.
 */
package hilt_aggregated_deps;

public class _com_garmedex_aivideo_college_net_CollegeServiceProvider {
}
