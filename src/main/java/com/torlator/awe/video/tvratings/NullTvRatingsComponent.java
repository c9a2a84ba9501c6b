/*
 * Empty TvRatingsComponent implementation, adding no behavior beyond the interface.
 */
package com.torlator.awe.video.tvratings;

public class NullTvRatingsComponent implements TvRatingsComponent {

}
