package com.zenvitec.buzzad.benefit.fenvenia.domain.model

/**
 * Published on the RxBus when the external-auth login view has been closed.
 */
class RxBusEventExternalAuthClosed
