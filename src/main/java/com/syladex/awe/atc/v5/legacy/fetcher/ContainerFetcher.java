package com.syladex.awe.atc.v5.legacy.fetcher;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.PagedSet;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer;
import com.syladex.awe.atc.v5.legacy.model.asset.Movie;
import com.syladex.awe.atc.v5.legacy.model.asset.Show;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;

import io.reactivex.Single;

/**
 * Container queries with several overloads. The no-argument and short forms take fewer options
 * than the full forms. orderBy takes the ORDER_BY_* values and videoOrientation the
 * TAPE_ORIENTATION_* values from QueryParams.
 */
public interface ContainerFetcher {

    /**
     * Retrieve a paged list of containers.
     */
    Single<PagedSet<BaseContainer>> containers();

    /**
     * Retrieve a paged list of containers.
     *
     * @param status The status of this container.
     * @param offset              The offset of the records to return. This is used for paging.
     * @param limit               The number of records to return. This is used for paging.
     * @param sortBy              The field to sort by.
     * @param orderBy             The order in which to sort; available fields: ascending, descending.
     * @param videoOrientation    The orientation of this container's tape, either "portrait" or
     *                            "landscape".
     * @param videoType           The video type filter of this container.
     */
    Single<PagedSet<BaseContainer>> containers(final String status, final Integer offset, final Integer limit, final String sortBy, final String orderBy, final String videoOrientation, final Boolean videoType);

    /**
     * Retrieve a paged list of videos in a container.
     *
     * @param videoId     The container's video's ID.
     */
    Single<PagedSet<Video>> videos(@NonNull final String videoId);

    /**
     * Retrieve a paged list of videos in a container.
     *
     * @param videoId            The container's video's ID.
     * @param offset             The offset of the records to return. This is used for paging.
     * @param limit              The number of records to return. This is used for paging.
     */
    Single<PagedSet<Video>> videos(@NonNull final String videoId, final Integer offset, final Integer limit);

    /**
     * Retrieve a paged list of videos in a container.
     *
     * @param videoId            The container's video's ID.
     * @param offset             The offset of the records to return. This is used for paging.
     * @param limit              The number of records to return. This is used for paging.
     * @param sortBy             The field to sort by.
     * @param orderBy            The order in which to sort; available fields: ascending, descending.
     * @param assetSubType       The asset subtype.
     * @param autoplayVideoType  The video type to autoplay.
     * @param autoplay           Whether this container should autoplay.
     */
    Single<PagedSet<Video>> videos(@NonNull final String videoId, final Integer offset, final Integer limit, final String sortBy, final String orderBy, final String assetSubType, final String autoplayVideoType, final Boolean autoplay);

    /**
     * Retrieve a paged list of movies in a container.
     */
    Single<PagedSet<Movie>> movies();

    /**
     * Retrieve a paged list of movies in a container.
     *
     * @param offset             The offset of the records to return. This is used for paging.
     * @param limit              The number of records to return. This is used for paging.
     */
    Single<PagedSet<Movie>> movies(final Integer offset, final Integer limit);

    /**
     * Retrieve a paged list of movies in a container.
     *
     * @param offset             The offset of the records to return. This is used for paging.
     * @param limit              The number of records to return. This is used for paging.
     * @param sortBy             The field to sort by.
     * @param orderBy            The order in which to sort; available fields: ascending, descending.
     * @param autoplayVideoType  The video type to autoplay.
     * @param autoplay           Whether this container should autoplay.
     */
    Single<PagedSet<Movie>> movies(final Integer offset, final Integer limit, final String sortBy, final String orderBy, final String autoplayVideoType, final Boolean autoplay);

    /**
     * Retrieve a paged list of shows in a container.
     */
    Single<PagedSet<Show>> shows();

    /**
     * Retrieve a paged list of shows in a container.
     * @param offset             The offset of the records to return. This is used for paging.
     * @param limit              The number of records to return. This is used for paging.
     */
    Single<PagedSet<Show>> shows(final Integer offset, final Integer limit);

    /**
     * Retrieve a paged list of shows in a container.
     *
     * @param offset             The offset of the records to return. This is used for paging.
     * @param limit              The number of records to return. This is used for paging.
     * @param sortBy             The field to sort by.
     * @param orderBy            The order in which to sort; available fields: ascending, descending.
     * @param autoplayVideoType  The video type to autoplay.
     * @param autoplay           Whether this container should autoplay.
     */
    Single<PagedSet<Show>> shows(final Integer offset, final Integer limit, final String sortBy, final String orderBy, final String autoplayVideoType, final Boolean autoplay);
}
