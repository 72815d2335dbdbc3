package com.caltano.platform.ui.cashback.claim

import com.caltano.platform.framework.mvi.ScreenViewModel

/** The file-a-claim screen's view model, as the cashback Koin module registers it. */
interface FileAClaimViewModel : ScreenViewModel<FileAClaimArguments, FileAClaimIntent, FileAClaimViewState, FileAClaimExternalEvent>
