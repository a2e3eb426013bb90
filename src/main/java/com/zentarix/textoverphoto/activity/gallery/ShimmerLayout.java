package com.zentarix.textoverphoto.activity.gallery;

// Placeholder item shown in the album list while a native ad loads
public class ShimmerLayout {
}
