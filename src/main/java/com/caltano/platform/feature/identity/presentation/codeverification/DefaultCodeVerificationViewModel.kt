package com.caltano.platform.feature.identity.presentation.codeverification

/**
 * Deduplication is keyed on commonState.inputs alone, so states differing only in other fields
 * count as duplicates.
 */
internal class CodeVerificationModelStateDeduplicationRule :
    BaseDeduplicationRule<CodeVerificationModelState>({ it.commonState.inputs })

/**
 * Uses the rule above for deduplication.
 */
internal class DefaultCodeVerificationViewModel(
    codeVerificationViewStateMapper: CodeVerificationViewStateMapper,
) : BaseViewModel<
        CodeVerificationIntent,
        CodeVerificationModelState,
        CodeVerificationViewState,
        CodeVerificationSideEffect,
        CodeVerificationExternalEvent,
        CodeVerificationComponentOutput>(codeVerificationViewStateMapper, CodeVerificationModelStateDeduplicationRule()),
        CodeVerificationViewModel
