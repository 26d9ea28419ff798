/*
 * Names each kind of reportable content as an enum constant, one per report target.
 */
package com.evratix.thinksnsplus.modules.report;

/**
 * What can be reported. Each has its own report endpoint, except QA_ANSWER (an answer to a
 * question), which the report screen does not support.
 */
public enum ReportType {
    DYNAMIC,
    COMMENT,
    USER,
    CIRCLE,
    GOODS,
    KNOWLEDGE,
    CHAPTER,
    INFO,
    ACTIVITY,
    QA,
    QA_ANSWER
}
