package com.caltano.platform.compose.componentlib.ui

/** The dialog sample's dialogs, one button each; None shows no dialog. */
enum class SampleDialogType {
    None,
    ModalNoIcon,
    ModalIconHorizontal,
    ModalIconVertical,
}
