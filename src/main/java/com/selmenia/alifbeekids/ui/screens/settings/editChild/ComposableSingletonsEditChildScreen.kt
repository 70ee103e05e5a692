package com.selmenia.alifbeekids.ui.screens.settings.editChild

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse

/**
 * Each val here is set once when the object is first used, so callers share one lambda instance
 * per slot instead of building a new one.
 */
internal object ComposableSingletonsEditChildScreen {

  /**
   * genderTitle to timeLimitTitle differ only in the string resource; changing their padding or
   * style in one place leaves the three headings mismatched.
   */
  val genderTitle: @Composable (LazyItemScope.() -> Unit) = {
    Text(
      text = stringResource(R.string.gender_label),
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp),
      style = androidx.compose.material3.MaterialTheme.typography.titleLarge,
      color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface
    )
  }

  val dateOfBirthTitle: @Composable (LazyItemScope.() -> Unit) = {
    Text(
      text = stringResource(R.string.date_of_birth),
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp),
      style = androidx.compose.material3.MaterialTheme.typography.titleLarge,
      color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface
    )
  }

  val timeLimitTitle: @Composable (LazyItemScope.() -> Unit) = {
    Text(
      text = stringResource(R.string.time_limit_control),
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp),
      style = androidx.compose.material3.MaterialTheme.typography.titleLarge,
      color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface
    )
  }

  val malePreview: @Composable () -> Unit = {
    EditChildScreenContent(
      contentPadding = PaddingValues(),
      response = ChildResponse(
        childId = 1870,
        name = "Sample Child",
        gender = GenderEnum.Male,
        birthDate = Pair(2015, 7),
        timeLimit = 8519,
        totalElapsedTime = 6066,
        dailyElapsedTime = 7858,
      ),
      minYear = 2010,
      currentYear = 2024,
      canDeleteChild = true,
      childExist = false,
    )
  }

  /**
   * Identical to malePreview except gender, so any difference between the two renders comes from
   * gender alone.
   */
  val femalePreview: @Composable () -> Unit = {
    EditChildScreenContent(
      contentPadding = PaddingValues(),
      response = ChildResponse(
        childId = 1870,
        name = "Sample Child",
        gender = GenderEnum.Female,
        birthDate = Pair(2015, 7),
        timeLimit = 8519,
        totalElapsedTime = 6066,
        dailyElapsedTime = 7858,
      ),
      minYear = 2010,
      currentYear = 2024,
      canDeleteChild = true,
      childExist = false,
    )
  }

  /**
   * Same data as malePreview except that dob is Pair(0, 0), whose first value 0 lies outside the
   * 2010..2024 range the other two keep inside, so this one exercises a value the year range does
   * not cover.
   */
  val noBirthDatePreview: @Composable () -> Unit = {
    EditChildScreenContent(
      contentPadding = PaddingValues(),
      response = ChildResponse(
        childId = 1870,
        name = "Sample Child",
        gender = GenderEnum.Male,
        birthDate = Pair(0, 0),
        timeLimit = 8519,
        totalElapsedTime = 6066,
        dailyElapsedTime = 7858,
      ),
      minYear = 2010,
      currentYear = 2024,
      canDeleteChild = true,
      childExist = false,
    )
  }
}
