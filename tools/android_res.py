#!/usr/bin/env python3
"""Run by exec-maven-plugin in generate-sources:
    python3 tools/android_res.py <basedir> <maven local repository>

Makes the project's AAR dependencies usable without Gradle or the Android SDK:
  1. unzips every AAR of target/classpath-test.txt (dependency:build-classpath) to
     target/aar/<group.name>/ and its classes.jar (+ libs/*.jar) into target/classes (or
     target/test-classes for test-only AARs): that puts them on the compile and test class
     paths (Maven puts no AAR on a class path). After changing dependencies: mvn clean
     An AAR built on the old support library (classes that name android/support/... and none
     that name androidx/: bga-banner, uCrop) is jetified on the way: the type names in its class
     files' constant pools and in its res XML are mapped to androidx with the map that androidx's
     jetifier-core ships (target/jetifier/jetifier-core.jar, copied there by the pom)
  2. rewrites the few aapt2-only constructs in AAR resources that Debian's aapt (aapt1)
     rejects: <id name=x/>, <macro> (inlined), format= on android: attrs in styleables,
     duplicate attrs in a styleable, forward @id/ references (-> @+id/), <dimen>30%</dimen>
  3. generates target/framework-shim.apk: an "android" package (id 0x01) declaring the
     framework resources newer than Debian's API-29 framework-res that the res dirs use
     (android:lStar, @android:color/system_*), with the ids of android-all's android.R,
     and passes it to aapt as a second -I
  4. runs aapt1 over the app's res + all AAR res -> target/resources.ap_ (binary resources
     for Robolectric) + target/R.txt; writes a non-final R.java for each library package
     (its own R.txt symbols, with the merged table's ids) -> target/generated-sources/r.
     The app's own R (target/r-app) is used only if src/main/java has no hand-kept R.java
  5. writes com/android/tools/test_config.properties (what AGP writes for Robolectric)
"""
import json, os, re, shutil, struct, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
T = os.path.join(base, "target")
AAPT = os.environ.get("AAPT", "aapt")
FRAMEWORK = os.environ.get("FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk")
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
app_pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)

if not shutil.which(AAPT) or not os.path.exists(FRAMEWORK):
    sys.exit("android_res: needs Debian's aapt and framework-res: apt-get install -y aapt android-framework-res")

for d in ("aar", "generated-sources/r", "r-app", "framework-shim"):
    shutil.rmtree(os.path.join(T, d), ignore_errors=True)
REPO = os.path.abspath(sys.argv[2] if len(sys.argv) > 2 else os.path.expanduser("~/.m2/repository"))
classes = os.path.join(T, "classes")
test_classes = os.path.join(T, "test-classes")
os.makedirs(classes, exist_ok=True)
os.makedirs(test_classes, exist_ok=True)

def aapt(*args):
    """aapt1 logs a 'ResourceType W' line per lookup that crosses into the shim package: drop those."""
    p = subprocess.run([AAPT, *args], capture_output=True, text=True)
    for line in (p.stdout + p.stderr).splitlines():
        if "ResourceType W" not in line and "Package not found for resource #01" not in line:
            print(line, file=sys.stderr)
    if p.returncode:
        sys.exit(f"android_res: aapt failed ({p.returncode})")


# jetifier: android/support/... -> androidx/... (an inner class maps by its outer class)
_jetifier_types = {}
def jetify_text(s):
    if not _jetifier_types:
        with zipfile.ZipFile(os.path.join(T, "jetifier", "jetifier-core.jar")) as z:
            config = re.sub(r"(?m)^\s*#.*$", "", z.read("default.generated.config").decode())
        _jetifier_types.update(json.loads(config)["map"]["types"])
    def map_name(m):
        name = m.group(0).replace(".", "/")
        outer, dollar, inner = name.partition("$")
        if outer not in _jetifier_types:
            print(f"android_res: jetifier has no androidx name for {outer}", file=sys.stderr)
            return m.group(0)
        new = _jetifier_types[outer] + dollar + inner
        return new if "/" in m.group(0) else new.replace("/", ".")
    return re.sub(r"android/support/[\w/$]+|android\.support\.[\w.$]+", map_name, s)

def jetify_class(data):
    """rewrites the UTF8 entries of a class file's constant pool (latin-1 keeps its bytes as they are)"""
    out, i = bytearray(data[:10]), 10
    count, k = struct.unpack(">H", data[8:10])[0], 1
    sizes = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = jetify_text(data[i + 3:i + 3 + n].decode("latin-1")).encode("latin-1")
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            i += 3 + n
        else:
            out += data[i:i + sizes[tag]]
            i += sizes[tag]
        k += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])

# 1. unpack (compile/runtime AARs -> target/classes, test-only AARs -> target/test-classes)
def read_cp(name):
    return [p for p in open(os.path.join(T, name)).read().strip().split(os.pathsep) if p]
classpath = read_cp("classpath-test.txt")
main_cp = set(read_cp("classpath-main.txt"))
aars = [p for p in classpath if p.endswith(".aar")]
libs = []  # (dir, package)
jetified = []  # dirs of the AARs built on the support library
for aar in aars:
    ver_dir = os.path.dirname(aar)
    art_dir = os.path.dirname(ver_dir)
    group = os.path.relpath(os.path.dirname(art_dir), REPO).replace(os.sep, ".")
    d = os.path.join(T, "aar", f"{group}.{os.path.basename(aar)[:-4]}")
    with zipfile.ZipFile(aar) as z:
        z.extractall(d)
    jars = [os.path.join(d, "classes.jar")]
    if os.path.isdir(os.path.join(d, "libs")):
        jars += [os.path.join(d, "libs", j) for j in sorted(os.listdir(os.path.join(d, "libs"))) if j.endswith(".jar")]
    dest = classes if aar in main_cp else test_classes
    class_files = {}
    for j in jars:
        if os.path.exists(j):
            with zipfile.ZipFile(j) as z:
                names = [n for n in z.namelist()
                         if n != "module-info.class" and not n.startswith("META-INF/versions/")
                         and n != "META-INF/MANIFEST.MF"]
                z.extractall(dest, names)
                class_files.update((n, z.read(n)) for n in names if n.endswith(".class"))
    if any(b"android/support/" in c for c in class_files.values()) and not any(b"androidx/" in c for c in class_files.values()):
        jetified.append(d)
        for n, c in class_files.items():
            if b"android/support/" in c:
                open(os.path.join(dest, n), "wb").write(jetify_class(c))
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml")).read())
    libs.append((d, m.group(1) if m else None))

# 2. aapt2-only syntax -> aapt1
macros = {}
res_files = []
for d, _ in libs:
    for root, _, files in os.walk(os.path.join(d, "res")):
        res_files += [os.path.join(root, f) for f in files if f.endswith(".xml")]
for f in res_files:
    if "/values" in f:
        for name, val in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[name] = val.strip()
def expand(m):
    v = macros[m.group(1)]
    return re.sub(r"@macro/([\w.]+)", expand, v)
for f in res_files:
    s = open(f, encoding="utf-8").read()
    o = s
    if f.startswith(tuple(d + os.sep for d in jetified)):
        s = jetify_text(s)
    if "@macro/" in s:
        s = re.sub(r"@macro/([\w.]+)", expand, s)
    if "/values" not in f:
        s = re.sub(r'"@id/', '"@+id/', s)  # aapt1 needs @+id for forward references
    else:
        s = re.sub(r"<macro [^>]*>[^<]*</macro>", "", s)
        s = re.sub(r"<id (name=\"[^\"]+\")\s*/>", r'<item type="id" \1/>', s)
        s = re.sub(r'<dimen (name="[^"]+")>([-\d.]+%p?)</dimen>', r'<item type="dimen" format="fraction" \1>\2</item>', s)
        def fix_styleable(m):
            seen, out = set(), []
            for a in re.findall(r"<attr\b[^>]*/>|<attr\b.*?</attr>", m.group(2), re.S):
                n = re.search(r'name="([^"]+)"', a).group(1)
                if n in seen:
                    continue
                seen.add(n)
                if n.startswith("android:"):
                    a = re.sub(r'\s+format="[^"]*"', "", a)
                out.append(a)
            return m.group(1) + "".join(out) + m.group(3)
        s = re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", fix_styleable, s, flags=re.S)
    if s != o:
        open(f, "w", encoding="utf-8").write(s)

# 3. framework shim: android: resources referenced by the res dirs but missing from the
#    API-29 framework-res (android:attr/lStar, @android:color/system_accent1_600, ...) are
#    declared in a generated "android" package (aapt -x, package id 0x01) with the ids that
#    android-all's android.R has, so the app's table points at the real SDK-35 framework.
refs = set()
for f in res_files + [os.path.join(r, x) for r, _, fs in os.walk(os.path.join(base, "src/main/res")) for x in fs]:
    if not f.endswith(".xml"):
        continue
    s = open(f, encoding="utf-8").read()
    refs.update(re.findall(r"[@?]android:([a-z]+)/([A-Za-z0-9_.]+)", s))
    refs.update(("attr", n) for n in re.findall(r"\bandroid:([A-Za-z0-9_]+)=", s))
    refs.update(("attr", n) for n in re.findall(r'<(?:attr|item) name="android:([A-Za-z0-9_]+)"', s))
dump = subprocess.run([AAPT, "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
have = set(re.findall(r"spec resource 0x[0-9a-f]+ android:([a-z]+)/(\S+):", dump))
norm = lambda t, n: (t, n.replace(".", "_"))
have = {norm(t, n) for t, n in have}
missing = sorted((t, n) for t, n in refs if norm(t, n) not in have and t != "id")
includes = ["-I", FRAMEWORK]
if missing:
    jar = next(p for p in classpath if re.search(r"/android-all-[^/]*\.jar$", p))
    consts = {}
    for t in sorted({t for t, _ in missing}):
        out = subprocess.run(["javap", "-constants", "-cp", jar, f"android.R${t}"], capture_output=True, text=True).stdout
        for n, v in re.findall(r"static final int (\w+) = (-?\d+);", out):
            consts[(t, n)] = int(v)
    shim = os.path.join(T, "framework-shim")
    os.makedirs(os.path.join(shim, "res/values"), exist_ok=True)
    open(os.path.join(shim, "AndroidManifest.xml"), "w").write('<manifest package="android"/>\n')
    dummy = {"color": "#ff000000", "dimen": "0dp", "string": "", "bool": "false", "integer": "0", "drawable": "#00000000"}
    vals, pubs = [], []
    for t, n in missing:
        rid = consts.get(norm(t, n))
        if rid is None:
            print(f"android_res: android:{t}/{n} is not in android-all either", file=sys.stderr)
            continue
        pubs.append(f'<public type="{t}" name="{n}" id="0x{rid:08x}"/>')
        if t == "attr":
            vals.append(f'<attr name="{n}" format="reference|color|dimension|float|integer|boolean|string|fraction"/>')
        elif t == "style":
            vals.append(f'<style name="{n}"/>')
        else:
            vals.append(f'<item type="{t}" name="{n}">{dummy.get(t, "")}</item>')
    open(os.path.join(shim, "res/values/values.xml"), "w").write("<resources>\n" + "\n".join(vals) + "\n</resources>\n")
    open(os.path.join(shim, "res/values/public.xml"), "w").write("<resources>\n" + "\n".join(pubs) + "\n</resources>\n")
    aapt("package", "-f", "-x", "-M", os.path.join(shim, "AndroidManifest.xml"),
         "-S", os.path.join(shim, "res"), "-F", os.path.join(T, "framework-shim.apk"))
    # shim first: aapt1 sizes a type by its first package, and the shim's ids are the larger ones
    includes = ["-I", os.path.join(T, "framework-shim.apk")] + includes

# 4. aapt1: first -S wins on duplicates: app res first, then AARs in Maven's order
res_args = ["-S", os.path.join(base, "src/main/res")]
for d, _ in libs:
    r = os.path.join(d, "res")
    if os.path.isdir(r) and os.listdir(r):
        res_args += ["-S", r]
os.makedirs(os.path.join(T, "r-app"))
aapt("package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "--no-version-vectors",
     "-M", manifest, *res_args, *includes, "-F", os.path.join(T, "resources.ap_"),
     "-J", os.path.join(T, "r-app"), "--output-text-symbols", T)
own_r = os.path.exists(os.path.join(base, "src/main/java", *app_pkg.split("."), "R.java"))
if not own_r:
    src = os.path.join(T, "r-app", *app_pkg.split("."), "R.java")
    dst = os.path.join(T, "generated-sources/r", *app_pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    shutil.copy(src, dst)

# library R classes: each library's own symbols (its R.txt), with the ids of the app's table
app_syms = {}
for line in open(os.path.join(T, "R.txt")):
    kind, typ, name, val = line.rstrip("\n").split(" ", 3)
    app_syms[(typ, name)] = (kind, val)
done = set()
for d, p in libs:
    rtxt = os.path.join(d, "R.txt")
    if not p or p == app_pkg or p in done or not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
        continue
    done.add(p)
    by_type = {}
    for line in open(rtxt):
        kind, typ, name, _ = line.rstrip("\n").split(" ", 3)
        if (typ, name) not in app_syms:
            continue  # an old library's R.txt also lists symbols of its own dependencies' older versions

        k, v = app_syms[(typ, name)]
        by_type.setdefault(typ, []).append(f"    public static {k} {name} = {v.replace('{', '{ ').replace('}', ' }') if k == 'int[]' else v};")
    body = "".join(f"  public static final class {t} {{\n" + "\n".join(ls) + "\n  }\n" for t, ls in sorted(by_type.items()))
    dst = os.path.join(T, "generated-sources/r", *p.split("."), "R.java")
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    open(dst, "w").write(f"package {p};\n\npublic final class R {{\n{body}}}\n")

# 5. Robolectric build-system properties
cfg = os.path.join(T, "generated-test-resources/com/android/tools")
os.makedirs(cfg, exist_ok=True)
assets = os.path.join(base, "src/main/assets")
with open(os.path.join(cfg, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={manifest}\n"
            f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n"
            f"android_merged_assets={assets}\n"
            f"android_custom_package={app_pkg}\n")
print(f"android_res: {len(aars)} AARs ({len(jetified)} jetified), {len(done)} library R classes, {len(macros)} macros inlined, {len(missing)} framework shim entries")
