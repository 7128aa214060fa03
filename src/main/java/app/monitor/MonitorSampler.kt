package app.monitor

import java.util.UUID
import kotlin.math.abs

import logging.Logger

object MonitorSampler {
    /**
     * Fresh per process load, so sampled stays fixed for the whole process.
     */
    val sessionId: String = UUID.randomUUID().toString()
    private const val samplingPercent = 5

    // A session is sampled when its id hash bucket (0..99) falls within the sampling percentage
    val sampled: Boolean = run {
        // The remainder keeps hashCode's sign (-99..99), and abs folds it into 0..99.
        val hash = abs(sessionId.hashCode() % 100)

        Logger.getInstance().log("MonitorSampling hash $hash")
        Logger.getInstance().log("MonitorSampling samplingPercent $samplingPercent")
        hash < samplingPercent
    }
}
