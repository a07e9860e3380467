package com.zenvitec.buzzad.benefit.profile.domain.model

/**
 * Published on the RxBus when the profile form has been closed.
 */
class RxBusEventProfileViewClosed
