/*
 * Fetches the client version by passing the request's udid, version and application package name
 * to the repository and returning its result unchanged; no params, auth or sign are sent.
 */
package com.elnotec.android.domain.usecase.interactor

import com.elnotec.android.domain.entity.snt.ClientVersion
import com.elnotec.android.domain.repository.SntApiRepository
import com.elnotec.android.domain.usecase.GetClientVersionUseCase

import javax.inject.Inject

class GetClientVersionInteractor @Inject constructor(
        private val repository: SntApiRepository
) : GetClientVersionUseCase {

    override suspend fun get(request: GetClientVersionUseCase.Request): ClientVersion = repository
            .getClientVersion(request.udid, request.version, request.applicationPackageName)
}
