// Stand-in for Firebase's ComponentContainer (Firebase components are not served) (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package inject;

public interface ComponentContainer {
}
