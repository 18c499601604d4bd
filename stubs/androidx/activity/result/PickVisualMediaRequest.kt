// Stands in for androidx.activity:activity's PickVisualMediaRequest (an Android-only AAR on Google's
// repository): what the photo picker is asked to show.
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType

class PickVisualMediaRequest(val mediaType: VisualMediaType)
