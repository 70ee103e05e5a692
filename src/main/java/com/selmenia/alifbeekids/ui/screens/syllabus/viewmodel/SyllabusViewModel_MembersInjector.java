/*
 * Sets SyllabusViewModel's audioHelper field after construction. injectMembers resolves an
 * AudioHelper from its provider on each call. The static injectAudioHelper assigns an instance the
 * caller already has, and SyllabusViewModel_Factory uses it. Both paths end in the same field
 * write.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel;

import com.selmenia.alifbeekids.utils.audio.AudioHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyllabusViewModel_MembersInjector implements MembersInjector<SyllabusViewModel> {
  private final Provider<AudioHelper> audioHelperProvider;

  public SyllabusViewModel_MembersInjector(Provider<AudioHelper> audioHelperProvider) {
    this.audioHelperProvider = audioHelperProvider;
  }

  public static MembersInjector<SyllabusViewModel> create(
      Provider<AudioHelper> audioHelperProvider) {
    return new SyllabusViewModel_MembersInjector(audioHelperProvider);
  }

  @Override
  public void injectMembers(SyllabusViewModel instance) {
    injectAudioHelper(instance, audioHelperProvider.get());
  }

  public static void injectAudioHelper(SyllabusViewModel instance, AudioHelper audioHelper) {
    // Writes the field directly, so the field must stay non-private and visible within this
    // package.
    instance.audioHelper = audioHelper;
  }
}
