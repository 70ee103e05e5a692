/*
 * Gathers links: help, policy, terms and sharing texts per language, plus sound, report, worksheet
 * and book entries.
 */
package com.selmenia.alifbeekids.datamodule.domain.general

data class Links (

    val help : LangStrings,
    val sound: SoundLearningType,
    val privacyPolicy : LangStrings,
    val termsService : LangStrings,
    val sharingApp : LangStrings,
    val reports : ReportLinks,
    val workSheet : UrlBody,
    val book : UrlBody
)
