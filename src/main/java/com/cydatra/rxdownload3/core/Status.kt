/*
 * Status classes for a download: a mutable byte-counter pair and three subclasses built through
 * the copy constructor. Each emitted value therefore keeps the numbers it had when it was made.
 */
package com.cydatra.rxdownload3.core

/**
 * Where a download is: how many bytes are there of how many (0 when unknown).
 */
open class Status(var downloadSize: Long = 0L, var totalSize: Long = 0L) {
    constructor(status: Status) : this(status.downloadSize, status.totalSize)
}

/** The download is under way. */
class Downloading(status: Status) : Status(status)

/** The whole file is there. */
class Succeed(status: Status) : Status(status)

/** The download stopped with [throwable]. */
class Failed(status: Status, val throwable: Throwable) : Status(status)
