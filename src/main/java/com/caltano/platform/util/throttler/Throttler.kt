package com.caltano.platform.util.throttler

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex

internal class Throttler {
  private val mutex = Mutex()

  // Runs the block only when no other call holds the lock and keeps the lock 300 ms after it ends; returns null when skipped.
  suspend fun <T> withThrottle(
    block: suspend () -> T
  ): T? {
    return if (mutex.tryLock()) {
      try {
        block()
      } finally {
        // Runs even when block throws, so calls in the next 300 ms still get null.
        try {
          delay(300L)
        } finally {
          mutex.unlock()
        }
      }
    } else {
      null
    }
  }
}
