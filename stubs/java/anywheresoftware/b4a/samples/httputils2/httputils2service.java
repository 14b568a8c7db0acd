// Stand-in for the B4A HttpUtils2 library: httputils2service module type (requests run in httpjob itself).
package anywheresoftware.b4a.samples.httputils2;

/**
 * Empty here, unlike HttpUtils2's service, which runs the requests.
 */
public class httputils2service {
}
