/*
 * Converts Kotlin metadata protobuf enums into descriptor enums. Each method looks up the enum's
 * ordinal in a WhenMappings table and switches on the stored case number. Null input, or an
 * ordinal the table leaves at zero, falls back to a default.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class MemberMappings {
    public static final DescriptorVisibility toDescriptorVisibility(ProtoBuf.Visibility visibility) {
        // A null visibility, or an ordinal with no table entry, maps to PRIVATE.
        if (visibility != null) {
            switch (WhenMappings.$EnumSwitchMapping$0[visibility.ordinal()]) {
                case 1:
                    return DescriptorVisibilities.INTERNAL;
                case 2:
                    return DescriptorVisibilities.PRIVATE;
                case 3:
                    return DescriptorVisibilities.PRIVATE_TO_THIS;
                case 4:
                    return DescriptorVisibilities.PROTECTED;
                case 5:
                    return DescriptorVisibilities.PUBLIC;
                case 6:
                    return DescriptorVisibilities.LOCAL;
            }
        }
        return DescriptorVisibilities.PRIVATE;
    }

    public static final CallableMemberDescriptor.Kind toMemberKind(ProtoBuf.MemberKind memberKind) {
        // Null yields -1, and ordinal 0 maps to case 1, which has no branch, so both return
        // DECLARATION, as does any unmapped ordinal.
        int index = memberKind != null ? WhenMappings.$EnumSwitchMapping$1[memberKind.ordinal()] : -1;
        switch (index) {
            case 2:
                return CallableMemberDescriptor.Kind.FAKE_OVERRIDE;
            case 3:
                return CallableMemberDescriptor.Kind.DELEGATION;
            case 4:
                return CallableMemberDescriptor.Kind.SYNTHESIZED;
            default:
                return CallableMemberDescriptor.Kind.DECLARATION;
        }
    }

    // Maps enum ordinals to the switch cases used above.
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$1;
        public static final int[] $EnumSwitchMapping$0;

        static {
            // The array is sized from the enum, so every ordinal indexes in range, and slots left
            // unassigned stay 0 and reach the default branch.
            int[] memberKinds = new int[ProtoBuf.MemberKind.values().length];
            memberKinds[0] = 1;
            memberKinds[1] = 2;
            memberKinds[2] = 3;
            memberKinds[3] = 4;
            $EnumSwitchMapping$1 = memberKinds;
            int[] kinds = new int[CallableMemberDescriptor.Kind.values().length];
            kinds[0] = 1;
            kinds[1] = 2;
            kinds[2] = 3;
            kinds[3] = 4;
            int[] visibilities = new int[ProtoBuf.Visibility.values().length];
            // Visibility ordinals are not in case order: ordinal 4 maps to case 3
            // (PRIVATE_TO_THIS), while ordinals 2 and 3 map to cases 4 and 5 (PROTECTED, PUBLIC).
            visibilities[0] = 1;
            visibilities[1] = 2;
            visibilities[4] = 3;
            visibilities[2] = 4;
            visibilities[3] = 5;
            visibilities[5] = 6;
            $EnumSwitchMapping$0 = visibilities;
        }
    }
}
