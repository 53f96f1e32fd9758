/*
 * Empty marker interface with no members for implementers to provide.
 */
package ads.markers;

public interface AdsMarker {
}
