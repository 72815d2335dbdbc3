package com.caltano.platform.framework.batcher

/**
 * Merges the args of single requests into one batched fetch, and takes each request's data back
 * out of the batch.
 */
interface BatchRequestMultiplexer<BatchedArgs : Any, BatchedData : Any, SingleArg : Any, SingleData : Any> {
    fun mergeArgs(args: ArrayList<SingleArg>): BatchedArgs

    fun extractData(data: BatchedData, arg: SingleArg): SingleData
}
