/*
 * Declares a LoginRepository implementation that adds no members of its own.
 */
package com.prilelor.uvnative.data.repository.login

import com.prilelor.uvnative.domain.repository.LoginRepository

class LoginRepositoryImpl : LoginRepository
