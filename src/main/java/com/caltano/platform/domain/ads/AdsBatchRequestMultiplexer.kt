/*
 * Merges single ad requests into one batched request and later splits the batched result back out
 * per request. mergeArgs collects every id into one AdsRequestArguments. extractData looks up each
 * request's placement by its id with getValue, which throws if the batched map lacks that id.
 */
package com.caltano.platform.domain.ads

import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.framework.batcher.BatchRequestMultiplexer
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

internal class AdsBatchRequestMultiplexer : BatchRequestMultiplexer<
        AdsRequestArguments,
        Outcome<Map<String, SwiftlyAdPlacement>, Error>,
        AdRequestArguments,
        Outcome<SwiftlyAdPlacement, Error>
        > {

  /**
   * Takes placementId and screenName from the first element only, so a batch must hold requests
   * for one placement and screen. An empty list throws from first(). Ids keep their order, and
   * duplicates are kept.
   */
  override fun mergeArgs(args: ArrayList<AdRequestArguments>): AdsRequestArguments =
          AdsRequestArguments(
                  placementId = args.first().placementId,
                  screenName = args.first().screenName,
                  ids = ArrayList(args.map { it.id })
          )

  // Picks the placement for this request's id out of the batched result
  override fun extractData(data: Outcome<Map<String, SwiftlyAdPlacement>, Error>, arg: AdRequestArguments):
          Outcome<SwiftlyAdPlacement, Error> =
          data.mapSuccess { placements -> placements.getValue(arg.id) }
}
